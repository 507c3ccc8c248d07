package sylavo;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Root of the base library's fragments; subclasses handle their views' clicks in onClick.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
