/*
 * Shows one column of one media-store table as a one-line list. Subclasses pass the table URI, the
 * column to show and an optional filter; onCreate runs the query once and binds its cursor to the
 * list.
 */
package app.core.fragments;

import android.net.Uri;
import android.os.Bundle;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.ListFragment;

public class MediaListFragment extends ListFragment {
    private final Uri uri;
    private final String column, selection;

    MediaListFragment(Uri uri, String column, String selection) {
        this.uri = uri;
        this.column = column;
        this.selection = selection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _id is fetched because CursorAdapter requires it, rows sort by the shown column, and
        // flag 0 registers no content observer, so the list does not refresh when the store
        // changes.
        setListAdapter(new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_1,
                getContext().getContentResolver().query(uri, new String[]{"_id", column}, selection, null, column),
                new String[]{column}, new int[]{android.R.id.text1}, 0));
    }
}
