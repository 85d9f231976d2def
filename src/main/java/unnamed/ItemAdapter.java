/*
 * A holder class for the tap callback, which receives the item and its position.
 */
package unnamed;

/** What a list adapter's rows report when tapped. */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
