/*
 * Maps achievement numbers 0 to 28 to fixed identifier strings and forwards unlocks through an API
 * client taken from a helper that setGameHelper must supply first. The constructor builds one slot
 * per number, each starting with values of -1.
 */
package com.norvitra.namcoarcade;

import android.app.Activity;

public class GamesClientHelper {
	protected com.google.a.a.a.a_2 helper = null;
	protected int clientsRequested = 1;
	protected String logTag = "BaseGameActivity";
	protected boolean debugLogging = false;
	private Activity activity = null;
	private boolean connectOnStart = true;
	private boolean autoSignIn = true;
	/**
	 * Its length of 29 matches cases 0 to 28 of getAchievementId, so every slot gets a non-null
	 * identifier.
	 */
	private AchievementSlot[] achievementSlots = new AchievementSlot[29];
	private boolean signingIn = false;

	public GamesClientHelper(Activity activity) {
		this.activity = activity;
		initAchievementSlots();
	}

	/**
	 * Returns null for any number outside 0 to 28, since no case matches and the initial value is
	 * kept.
	 */
	private String getAchievementId(int id) {
		String achievementId = null;
		switch (id) {
		case 0:
			achievementId = "CgkIoPiX7OwPEAIQAA";
			break;
		case 1:
			achievementId = "CgkIoPiX7OwPEAIQAQ";
			break;
		case 2:
			achievementId = "CgkIoPiX7OwPEAIQAg";
			break;
		case 3:
			achievementId = "CgkIoPiX7OwPEAIQAw";
			break;
		case 4:
			achievementId = "CgkIoPiX7OwPEAIQBA";
			break;
		case 5:
			achievementId = "CgkIoPiX7OwPEAIQBQ";
			break;
		case 6:
			achievementId = "CgkIoPiX7OwPEAIQBg";
			break;
		case 7:
			achievementId = "CgkIoPiX7OwPEAIQBw";
			break;
		case 8:
			achievementId = "CgkIoPiX7OwPEAIQCA";
			break;
		case 9:
			achievementId = "CgkIoPiX7OwPEAIQCQ";
			break;
		case 10:
			achievementId = "CgkIoPiX7OwPEAIQCg";
			break;
		case 11:
			achievementId = "CgkIoPiX7OwPEAIQCw";
			break;
		case 12:
			achievementId = "CgkIoPiX7OwPEAIQDA";
			break;
		case 13:
			achievementId = "CgkIoPiX7OwPEAIQDQ";
			break;
		case 14:
			achievementId = "CgkIoPiX7OwPEAIQDg";
			break;
		case 15:
			achievementId = "CgkIoPiX7OwPEAIQDw";
			break;
		case 16:
			achievementId = "CgkIoPiX7OwPEAIQEA";
			break;
		case 17:
			achievementId = "CgkIoPiX7OwPEAIQEQ";
			break;
		case 18:
			achievementId = "CgkIoPiX7OwPEAIQEg";
			break;
		case 19:
			achievementId = "CgkIoPiX7OwPEAIQEw";
			break;
		case 20:
			achievementId = "CgkIoPiX7OwPEAIQFA";
			break;
		case 21:
			achievementId = "CgkIoPiX7OwPEAIQFQ";
			break;
		case 22:
			achievementId = "CgkIoPiX7OwPEAIQFg";
			break;
		case 23:
			achievementId = "CgkIoPiX7OwPEAIQFw";
			break;
		case 24:
			achievementId = "CgkIoPiX7OwPEAIQGA";
			break;
		case 25:
			achievementId = "CgkIoPiX7OwPEAIQGQ";
			break;
		case 26:
			achievementId = "CgkIoPiX7OwPEAIQGg";
			break;
		case 27:
			achievementId = "CgkIoPiX7OwPEAIQGw";
			break;
		case 28:
			achievementId = "CgkIoPiX7OwPEAIQHA";
			break;
		}
		return achievementId;
	}

	private void initAchievementSlots() {
		// Slot i holds the identifier for number i, so the array index is the achievement number.
		for (int i = 0; i < this.achievementSlots.length; i++) {
			this.achievementSlots[i] = new AchievementSlot(this);
			this.achievementSlots[i].setAchievementId(getAchievementId(i));
			this.achievementSlots[i].pendingValue = -1;
			this.achievementSlots[i].reportedValue = -1;
		}
	}

	/**
	 * Dereferences helper, so calling this before setGameHelper throws NullPointerException.
	 */
	public com.google.android.gms.common.api.e getApiClient() {
		return this.helper.b();
	}

	public void unlockAchievement(int id) {
		// For example, id 29 or -1 yields null, and the method returns without making a call.
		String achievementId = getAchievementId(id);
		if (achievementId != null)
			com.google.android.gms.games.c.g.a(getApiClient(), achievementId);
	}

	/**
	 * Must run before unlockAchievement or getApiClient, since both read this field.
	 */
	public void setGameHelper(com.google.a.a.a.a_2 helper) {
		this.helper = helper;
	}
}
