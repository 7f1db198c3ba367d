/*
 * A Runnable holding one pair of received and transmitted byte counts; when run, it formats each
 * count as a bit rate and writes it to the success screen's download or upload label.
 */
package app.clicks;

import app.dortano.sunservice.TrafficFormatter;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;

public final class TrafficStatsUpdater implements Runnable {
	public final long rxBytes;
	public final long txBytes;
	public final SunSuccessActivity activity;

	public TrafficStatsUpdater(SunSuccessActivity activity, long rxBytes, long txBytes) {
		this.activity = activity;
		this.rxBytes = rxBytes;
		this.txBytes = txBytes;
	}

	@Override
	public final void run() {
		long rxBytes = this.rxBytes;
		long txBytes = this.txBytes;
		SunSuccessActivity activity = this.activity;
		// Failures while formatting or setting the text are printed and dropped, so a label that
		// was not updated keeps its previous value.
		try {
			activity.binding.downloadText.setText(TrafficFormatter.formatBitRate(rxBytes, activity.getResources()));
			activity.binding.uploadText.setText(TrafficFormatter.formatBitRate(txBytes, activity.getResources()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
