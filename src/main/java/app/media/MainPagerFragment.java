/*
 * Library page of the track picker. It sets up a ViewPager with MainPagerAdapter, links tabs to it
 * with titles from a string array, and wires a search button. Searches start from the activity, so
 * their result reaches the activity, not this fragment.
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * The track picker's library page: MainPagerAdapter's five pages under their tabs, and a search
 * button that opens the library search for a result (the picker forwards the song it returns).
 */
public class MainPagerFragment extends Fragment {
    public ViewPager pager;
    public TabLayout tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_main_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array length also sets the adapter's page count, so the tabs and pages stay in step.
        String[] titles = getResources().getStringArray(R.array.library_pages);
        pager = view.findViewById(R.id.library_pager);
        tabs = view.findViewById(R.id.library_tabs);
        // The child fragment manager keeps the page fragments inside this fragment's lifecycle.
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), titles.length));
        // setupWithViewPager rebuilds the tabs from the adapter, so the texts are set afterwards.
        tabs.setupWithViewPager(pager);
        for (int i = 0; i < titles.length; i++) {
            // getTabAt is non-null only while the adapter has at least titles.length pages.
            tabs.getTabAt(i).setText(titles[i]);
        }
        // Request code 1 goes to the activity's onActivityResult.
        view.findViewById(R.id.library_search).setOnClickListener(v ->
                requireActivity().startActivityForResult(new Intent(requireActivity(), SearchActivity_guli.class), 1));
    }
}
