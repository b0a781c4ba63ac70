package app.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class PagesAdapter extends FragmentStatePagerAdapter {

    public final TabViewActivityItem[] pages;

    public PagesAdapter(@NonNull FragmentManager fragmentManager, TabViewActivityItem[] pages) {
        // With this behavior only the page on screen is resumed; pages off screen stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment the page already holds instead of creating one. position must lie
        // within pages.
        return pages[position]
            .getEitriAppFrame()
            .getFragment();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no page holds any more (its tab's app ran again in its place) is dropped and
        // its page built again.
        for (TabViewActivityItem page : pages) {
            if (page.getEitriAppFrame().getFragment() == object) return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }
}
