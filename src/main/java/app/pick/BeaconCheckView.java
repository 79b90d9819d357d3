/*
 * Marker view type that adds nothing beyond BaseView's own callbacks.
 */
package app.pick;

import app.ui.BaseView;

public interface BeaconCheckView extends BaseView {
}
