/*
 * RecyclerView adapter over a fixed two-entry list of permission explanations, each a pair of
 * string resource ids for a title and a description. Rows are TwoTextItemBinding views. bind sets
 * both texts from the row's context and installs a click handler that toggles the description
 * between shown and hidden, marking the title selected while it is shown. The list is private,
 * final and never changed, so the item count is always two.
 */
package app.parking.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.input.ViewExtensionsKt;
import app.ui.binding.TwoTextItemBinding;
import com.kakao.parking.staff.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import javax.inject.Inject;

public final class PermissionAdapter extends RecyclerView.Adapter {
    
    /**
     * First of each pair is the title resource, second the description; list order is display
     * order, phone first, then notification.
     */
    private final ArrayList<Pair<Integer, Integer>> permissions = CollectionsKt.arrayListOf(new Pair[]{new Pair<>(R.string.permission_title_phone, R.string.permission_desc_phone), new Pair<>(R.string.permission_title_notification, R.string.permission_desc_notification)});

    @Inject
    public PermissionAdapter() {

    }

    @Override
    public int getItemCount() {
        return this.permissions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
        Object permission = this.permissions.get(position);
        Intrinsics.checkNotNullExpressionValue(permission, "permissions[position]");
        viewHolder.bind((Pair) permission);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast assumes the parent is a RecyclerView; any other ViewGroup throws
        // ClassCastException.
        TwoTextItemBinding binding = TwoTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new PermissionViewHolder(binding);
    }

    /**
     * Static nested: the toggle needs only the row's binding, no adapter state.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final TwoTextItemBinding binding;

        public PermissionViewHolder(TwoTextItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        public final void bind(final Pair<Integer, Integer> permission) {
            TwoTextItemBinding binding = this.binding;
            TextView textView = binding.title;
            Context context = binding.getRootView().getContext();
            // getText returns a CharSequence, so any styling in the string resource is kept rather
            // than flattened to a plain String.
            textView.setText(context.getText(((Number) permission.getFirst()).intValue()));
            textView = binding.description;
            context = binding.getRootView().getContext();
            textView.setText(context.getText(((Number) permission.getSecond()).intValue()));
            LinearLayout root = binding.getRootView();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // No expanded flag is stored; the description's current visibility decides each
            // toggle.
            ViewExtensionsKt.setThrottledClickWithInterval(root, 0L, new Function0() {
                @Override
                public final Object invoke() {
                    TextView description = binding.description;
                    Intrinsics.checkNotNullExpressionValue(description, "description");
                    // Visibility 0 is View.VISIBLE, so a shown description collapses; INVISIBLE or
                    // GONE counts as hidden and expands the row.
                    if (description.getVisibility() == 0) {
                        binding.title.setSelected(false);
                        description = binding.description;
                        Intrinsics.checkNotNullExpressionValue(description, "description");
                        ViewExtensionsKt.hide(description);
                    } else {
                        binding.title.setSelected(true);
                        description = binding.description;
                        Intrinsics.checkNotNullExpressionValue(description, "description");
                        ViewExtensionsKt.show(description);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
