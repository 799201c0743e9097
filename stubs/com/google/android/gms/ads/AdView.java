// Stand-in for Google Mobile Ads' AdView: a plain banner View that loads nothing from any network,
// so a requested ad stays loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private boolean loading;

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest adRequest) {
		loading = true;
	}

	public boolean isLoading() {
		return loading;
	}
}
