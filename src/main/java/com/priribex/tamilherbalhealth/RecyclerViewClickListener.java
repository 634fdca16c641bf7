package com.priribex.tamilherbalhealth;

/**
 * The row click callback type that the remedy lists hand to their view holders.
 */
public interface RecyclerViewClickListener {
}
