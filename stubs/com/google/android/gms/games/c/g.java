// Stand-in for the Play Games achievements call; it records the unlock on the client it is given.
package com.google.android.gms.games.c;

import com.google.android.gms.common.api.e;

public class g {

	public static void a(e client, String achievementId) {
		client.unlockedAchievements.add(achievementId);
	}
}
