package com.ixriro.iflydown.ui.adapter;

/**
 * Listener held by PlaylistAdapter; it declares no methods itself.
 */
public interface PlaylistAdapter$OnItemClickListener {
}
