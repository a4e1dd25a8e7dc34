/*
 * Holds one achievement's identifier with its cached hash code, and pending and reported values
 * that start at -1.
 */
package com.norvitra.namcoarcade;

class AchievementSlot {
	final GamesClientHelper owner;
	private String achievementId;
	private int achievementIdHash;
	public int pendingValue;
	public int reportedValue;

	AchievementSlot(GamesClientHelper owner) {
		this.owner = owner;
		this.achievementId = null;
		this.achievementIdHash = 0;
		this.pendingValue = -1;
		this.reportedValue = -1;
	}

	public void setAchievementId(String achievementId) {
		this.achievementId = achievementId;
		// A null identifier stores hash -1, unlike the constructor's 0.
		if (achievementId != null)
			this.achievementIdHash = this.achievementId.hashCode();
		else
			this.achievementIdHash = -1;
	}
}
