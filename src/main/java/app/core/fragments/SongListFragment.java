/*
 * Song tab: lists track titles sorted by title, keeping only rows whose is_music column is
 * nonzero.
 */
package app.core.fragments;

import android.provider.MediaStore.Audio.Media;

public class SongListFragment extends MediaListFragment {
    public SongListFragment() {
        super(Media.EXTERNAL_CONTENT_URI, Media.TITLE, Media.IS_MUSIC);
    }

    public static SongListFragment newInstance(int position) {
        return new SongListFragment();
    }
}
