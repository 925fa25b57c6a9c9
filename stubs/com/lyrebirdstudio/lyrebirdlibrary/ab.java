// Stand-in for the lyrebird effects library's com.lyrebirdstudio.lyrebirdlibrary.ab (the callers
// show no readable name): the effect-list adapter the editors put in their effect RecyclerView.
// Each item names one entry of its list (g); a tap marks the item and reports its position to the
// OnEffectSelectedListener and to the OnEffectPositionListener set with a(..).
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ab extends RecyclerView.Adapter<ab.ItemHolder> {

    private final String[] labels;
    private final OnEffectSelectedListener selectedListener;
    private OnEffectPositionListener positionListener;
    private final int textColorRes;
    private final int selectedTextColorRes;
    private final int itemSizeDp;
    private final boolean square;
    private int selectedPosition = -1;

    /**
     * @param list                 the entries to show
     * @param selectedListener     told the position of a tapped item
     * @param textColorRes         colour resource of an item's label
     * @param selectedTextColorRes colour resource of the selected item's label
     * @param itemSizeDp           width of an item in dp
     * @param square               whether an item is as high as it is wide (else as high as its label)
     */
    public ab(g list, OnEffectSelectedListener selectedListener, int textColorRes, int selectedTextColorRes,
              int itemSizeDp, boolean square) {
        this.labels = list.labels();
        this.selectedListener = selectedListener;
        this.textColorRes = textColorRes;
        this.selectedTextColorRes = selectedTextColorRes;
        this.itemSizeDp = itemSizeDp;
        this.square = square;
    }

    /**
     * Sets the listener told the new selected position after each tap.
     */
    public void a(OnEffectPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int size = Math.round(itemSizeDp * parent.getResources().getDisplayMetrics().density);
        label.setLayoutParams(new RecyclerView.LayoutParams(size, square ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);
        label.setPadding(8, 8, 8, 8);
        return new ItemHolder(label);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.label.setText(labels[position]);
        holder.label.setTextColor(ContextCompat.getColor(holder.label.getContext(),
                selected ? selectedTextColorRes : textColorRes));
        holder.label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView label;

        ItemHolder(TextView label) {
            super(label);
            this.label = label;
            label.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
            selectedListener.onEffectSelected(position);
            if (positionListener != null) {
                positionListener.onEffectPositionChanged(position);
            }
        }
    }
}
