/*
 * Base fragment that turns on its options menu once its activity is created; the method is final,
 * so subclasses cannot drop this.
 */
package ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseOptionsFragment extends Fragment {

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
