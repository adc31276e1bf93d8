/*
 * Playlist tab: lists playlists from the external media store by name, with no row filter.
 */
package app.core.fragments;

import android.provider.MediaStore.Audio.Playlists;

public class PlaylistFragment extends MediaListFragment {
    public PlaylistFragment() {
        super(Playlists.EXTERNAL_CONTENT_URI, Playlists.NAME, null);
    }

    public static PlaylistFragment newInstance(int position) {
        return new PlaylistFragment();
    }
}
