/*
 * Value extractor for ValueMatcher that reads int and boolean values from each entry by delegating
 * to the entry's own getters.
 */
package unnamed;

class ListenerAdapter implements ValueMatcher.ValueExtractor<EntryList.Entry> {
  final ValueMatcher owner;

  ListenerAdapter(ValueMatcher owner) {
    this.owner = owner;
  }

  @Override
  public int getIntValue(EntryList.Entry entry) {
    return entry.getIntValue();
  }

  @Override
  public boolean getBooleanValue(EntryList.Entry entry) {
    return entry.getBooleanValue();
  }
}
