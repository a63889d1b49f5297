/*
 * The receiver is registered in onCreate and removed in onDestroy, so reports arrive even while
 * the fragment has no view. The subclass supplies the view through createContentView and handles
 * every report in onBroadcastReceived. LocalBroadcastManager delivers those calls on the main
 * thread.
 */
package com.lanmenix.RSEngine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Progress screen of resource preparation. From its creation to its destruction it receives the
 * reports that PrepareResourcesHelper sends.
 */
public abstract class PrepareResourcesFragmentBase extends Fragment
{
    /**
     * Kept in a field because unregisterReceiver must be given the same instance that was
     * registered.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(context, intent);
        }
    };

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onBroadcastReceived(Context context, Intent intent);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The filter matches only the shared action, so every kind of report reaches
        // onBroadcastReceived. The subclass tells the kinds apart by which extra bundle is
        // present.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                new IntentFilter(PrepareResourcesHelper.ACTION_PREPARE_RESOURCES));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
