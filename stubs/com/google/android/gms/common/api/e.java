// Stand-in for the Play Games API client; no sign-in service is reached. It keeps the ids of
// the achievements unlocked through it, so that they can be seen.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public class e {

	public final List<String> unlockedAchievements = new ArrayList<String>();
}
