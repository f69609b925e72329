/*
 * Lets rows be reordered by dragging while the adapter keeps the data. ItemTouchHelper asks
 * getMovementFlags which directions are allowed, calls onMove each time the dragged row passes
 * over another, and brackets the gesture with onSelectedChanged at pickup and clearView at
 * release. Each of these is forwarded to the contract, and the callback keeps no state besides
 * that adapter.
 */
package rk.android.app.appbar.activities.appbar.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in every direction, no swipe. Moves, drag start and drop are passed to the
 * adapter through ItemTouchHelperContract.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags of 0 agree with isItemViewSwipeEnabled, so onSwiped has nothing to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Either row may be mid-update and have no position yet.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            // Returning false makes the helper skip this target for now and try again on a later
            // move.
            return false;
        }
        adapter.onRowMoved(from, to);
        // Dragging the row at position 0 over the row at 2 calls onRowMoved(0, 2), and true lets
        // the helper follow the row to its new place.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // At release the helper passes ACTION_STATE_IDLE with a null holder, so only pickups reach
        // onRowSelected and the release is reported by clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG
                && viewHolder instanceof ShortcutViewHolder) {
            adapter.onRowSelected((ShortcutViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ShortcutViewHolder) {
            adapter.onRowClear((ShortcutViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(ShortcutViewHolder myViewHolder);

        void onRowClear(ShortcutViewHolder myViewHolder);
    }
}
