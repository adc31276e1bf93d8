/*
 * Album tab of the music library: lists albums from the external media store, sorted by album
 * name.
 */
package app.core.fragments;

import android.provider.MediaStore.Audio.Albums;

public class AlbumListFragment extends MediaListFragment {
    public AlbumListFragment() {
        super(Albums.EXTERNAL_CONTENT_URI, Albums.ALBUM, null);
    }

    public static AlbumListFragment newInstance(int position) {
        return new AlbumListFragment();
    }
}
