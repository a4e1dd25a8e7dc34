package com.norvitra.namcoarcade.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * What the store answered: the product ids that it knows and the ones that the user owns.
 */
public class PurchaseInventory {
	public final List<String> productIds = new ArrayList<String>();
	public final List<String> ownedIds = new ArrayList<String>();
}
