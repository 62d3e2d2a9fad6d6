/*
 * List item of view type 66 that shows its text in a TextHeaderHolder and returns its click
 * action; ordering is left to PrefsWriter.compare.
 */
package app.core;

public final class TextHeaderItem extends BaseItem implements Comparable {
    public final CharSequence text;
    public final ClickAction clickHandler;

    public TextHeaderItem(CharSequence text, ClickAction clickHandler) {
        // view type of a text header item
        super(66);
        this.text = text;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void bindViewHolder(ItemHolder holder) {
        // Any other holder type throws IllegalArgumentException.
        if (holder instanceof TextHeaderHolder) {
            ((TextHeaderHolder) holder).textView.setText(text);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final ClickHandler getClickHandler() {
        return clickHandler;
    }

    @Override
    public final int compareTo(Object other) {
        // Comparing with an object that is not a BaseItem fails the cast with ClassCastException.
        return PrefsWriter.compare(this, (BaseItem) other);
    }
}
