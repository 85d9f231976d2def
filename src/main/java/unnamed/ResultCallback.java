/*
 * Carries a title, message, link, tag and count captured at construction and passes them to
 * OutputHelper.write when a result arrives.
 */
package unnamed;

class ResultCallback implements ResultSource.Callback {
  final ResultSource source;
  final String title;
  final String message;
  final String link;
  final String tag;
  final int count;

  ResultCallback(
      ResultSource source,
      String title,
      String message,
      String link,
      String tag,
      int count) {
    this.source = source;
    this.title = title;
    this.message = message;
    this.link = link;
    this.tag = tag;
    this.count = count;
  }

  @Override
  public void onResult(ResultOutput result)
      throws Exception {
    // source.config.key and source.extra are read here at callback time, not at construction, so
    // changes made to the source in between are written out. Exceptions from write propagate to
    // the caller of onResult.
    OutputHelper.write(
        result,
        this.title,
        this.source.config.key,
        this.message,
        this.link,
        this.tag,
        this.count,
        this.source.extra);
  }
}
