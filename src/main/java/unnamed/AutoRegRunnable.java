/*
 * Runnable that starts an AutoRegTask for the host's activity, logging a start marker before the
 * launch and an end marker after it.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {
	private StartupHost host;
	
	AutoRegRunnable(StartupHost host) {
		this.host = host;
	}
	
	public final void run() {
		LogUtil.log("AppDebug", "StartUpMonitor:AutoReg_Start");
		new AutoRegTask(host.activity).execute();
		LogUtil.log("AppDebug", "StartUpMonitor:AutoReg_End");
	}
	
}
