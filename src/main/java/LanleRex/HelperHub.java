/*
 * Builds one each of seven helper and holder objects in its constructor and keeps them in private
 * fields. Only ContextHolder and ResourceHelper receive the context; the others are created
 * without it.
 */
package LanleRex;

import android.content.Context;

public class HelperHub {
    private Context context;
    private SettingsHelper settingsHelper;
    private CacheHelper cacheHelper;
    private EmptyHolder emptyHolder;
    private StateHolder stateHolder;
    private DefaultHelper defaultHelper;
    private ResourceHelper resourceHelper;
    private ContextHolder contextHelper;

    public HelperHub(Context context) {
        this.context = context;
        contextHelper = new ContextHolder(this.context);
        resourceHelper = new ResourceHelper(this.context);
        defaultHelper = new DefaultHelper();
        stateHolder = new StateHolder();
        emptyHolder = new EmptyHolder();
        cacheHelper = new CacheHelper();
        settingsHelper = new SettingsHelper();
    }
}
