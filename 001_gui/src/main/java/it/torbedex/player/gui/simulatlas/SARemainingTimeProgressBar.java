/*
 * Shows remaining session time on a KProgressbar, counting in coarse steps rather than raw units.
 * setSessionDuration stores the duration and sets the bar's total. setRemainingTime picks its
 * divisor from that stored duration, so it should follow setSessionDuration.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.RemainingTimeProgressBar;

import java.awt.BorderLayout;

public class SARemainingTimeProgressBar extends RemainingTimeProgressBar {

    /**
     * The bar is created and updated even when it is never added to the panel.
     */
    private KProgressbar bar = new KProgressbar(200);
    private int duration;

    public SARemainingTimeProgressBar() {
        super();
        setOpaque(false);
        // the timer is shown only when the "player.timer.enabled" property is true
        if (System.getProperty("player.timer.enabled",
                "false").equalsIgnoreCase("true")) {
            setBounds(508, 52, 200, 13);
            setLayout(new BorderLayout());
            add(bar, BorderLayout.CENTER);
        } else {
            setLayout(null);
        }
    }

    @Override
    public void setSessionDuration(int duration) {
        this.duration = duration;
        int factor = duration;
        // Durations above 900 (15 * 60) count in steps of 120, shorter ones in steps of 30, with
        // integer division: 1800 gives a total of 15, and 600 gives 20.
        if (duration > 15 * 60) {
            factor = 2 * 60;
        } else {
            factor = 30;
        }
        bar.setTotal(duration / factor);
    }

    @Override
    public void setRemainingTime(int remainingTime) {
        int factor = duration;
        if (duration > 15 * 60) {
            factor = 2 * 60;
        } else {
            factor = 30;
        }
        // The divisor matches the one used for the total, so current and total share units. Before
        // any duration is set, duration is 0 and the divisor is 30.
        bar.setCurrent(remainingTime / factor);
    }
}
