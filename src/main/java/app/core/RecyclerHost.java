package app.core;

/** The list that a BaseViewHolder's view belongs to. */
public interface RecyclerHost {
}
