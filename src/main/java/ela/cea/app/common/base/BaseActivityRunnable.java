/*
 * Runnable that, when run, shows the loading indicator of the held BaseActivity for kind 0 and
 * hides it for any other kind.
 */
package ela.cea.app.common.base;

public final class BaseActivityRunnable implements Runnable{
	public final int kind;
	public final BaseActivity activity;

	public BaseActivityRunnable(BaseActivity activity, int kind){
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run(){
		switch (kind) {
			case 0: BaseActivity.runShowLoading(activity); return;
			default: BaseActivity.runHideLoading(activity); return;
		}
	}
}
