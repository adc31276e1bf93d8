/*
 * Artist tab: lists artists from the external media store, sorted by artist name, with no row
 * filter.
 */
package app.core.fragments;

import android.provider.MediaStore.Audio.Artists;

public class ArtistListFragment extends MediaListFragment {
    public ArtistListFragment() {
        super(Artists.EXTERNAL_CONTENT_URI, Artists.ARTIST, null);
    }

    public static ArtistListFragment newInstance(int position) {
        return new ArtistListFragment();
    }
}
