/*
 * Stand-in for RongCloud's conversation-list fragment (the RongCloud IM service can't be had
 * here): a list showing its adapter, which no conversation ever reaches; keeps the address it is
 * given.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListFragment extends Fragment {
    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
