// Stand-in for the Play Games sign-in helper; it signs nobody in and only holds the API client.
package com.google.a.a.a;

import android.app.Activity;

import com.google.android.gms.common.api.e;

public class a_2 {

	private final e client = new e();

	public a_2(Activity activity) {
	}

	public e b() {
		return client;
	}
}
