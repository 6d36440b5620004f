/*
 * Keeps one shared list of game entries and builds cached views from it when first asked: sorted
 * by title, sorted by time, Chinese-only, and often-played (filtered from the title-sorted view).
 * The paging methods add up to 20 items from one view to the caller's list, and the take methods
 * return the first items of a view. isAvailable checks an entry's name against removedGameNames
 * and an optional snapshot of entries. entries must be assigned before any view is requested or a
 * snapshot is taken.
 */
package com.belvolia.game.Platform.data;

import com.belvolia.game.Platform.Common.Category;
import com.belvolia.game.Platform.Common.TimeComparator;
import com.belvolia.game.Platform.Common.TitleComparator;
import com.belvolia.game.Platform.GameInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class EntryStore {
	/**
	 * Created on the first getInstance call; nothing in this class resets it.
	 */
	private static EntryStore instance = null;
	/**
	 * Source for every derived view; while it is null, building a view or taking a snapshot throws
	 * NullPointerException.
	 */
	public ArrayList entries;
	/**
	 * The four views below are each built once and never cleared here, so later changes to entries
	 * do not show up in them.
	 */
	private ArrayList sortedEntries;
	private ArrayList sortedByTime;
	private ArrayList chineseEntries;
	private ArrayList oftenPlayedEntries;
	public ArrayList removedGameNames;
	/**
	 * Null until takeSnapshot runs; while null, isFresh treats every entry as fresh.
	 */
	public ArrayList snapshot;
	public boolean displayFullApp = false;
	public boolean updateToNewVersion = false;
	public String versionName;
	public String apkUrl;
	public Integer versionSize;
	public String versionDescription;
	
	private EntryStore() {}
	
	/**
	 * removedGameNames is created only together with the instance, so it is never null after the
	 * first call.
	 */
	public static EntryStore getInstance() {
		if (instance == null) {
			instance = new EntryStore();
			instance.removedGameNames = new ArrayList();
		}
		return instance;
	}
	
	/**
	 * Entries are matched by game name against the removed names.
	 */
	private boolean isRemoved(GameInfo entry) {
		Iterator it = removedGameNames.iterator();
		while (it.hasNext()) {
			if (entry.getGameName().equals( it.next() )) {
				return(true);
			}
		}
		return(false);
	}
	
	private boolean isFresh(GameInfo entry) {
		if (snapshot == null) {
			return(true);
		}
		Iterator it = snapshot.iterator();
		while (it.hasNext()) {
			// Entries are matched by name, so a different GameInfo object with the same name still
			// counts as already seen.
			if ( ((GameInfo) it.next()).getGameName().equals( entry.getGameName() ) ) {
				return(false);
			}
		}
		return(true);
	}
	
	/**
	 * count must not exceed the often-played list size, or get throws IndexOutOfBoundsException.
	 */
	public ArrayList takeFirst(int count) {
		ArrayList result = new ArrayList();
		for (int i = 0; i < count; ++i) {
			result.add( getOftenPlayedEntries().get(i) );
		}
		return(result);
	}
	
	public ArrayList findByKind(Category kind) {
		ArrayList result = new ArrayList();
		GameInfo gameInfo = null;
		Iterator it = getOftenPlayedEntries().iterator();
		while (it.hasNext()) {
			gameInfo = (GameInfo) it.next();
			// Categories are compared by reference with ==.
			if (gameInfo.getCategory() == kind) {
				result.add( gameInfo );
			}
		}
		return(result);
	}
	
	/**
	 * The start index is cont.size(), so cont must hold only items already taken from the front of
	 * the often-played view. For example, with 45 entries and 20 in cont, indices 20 to 39 are
	 * added, and the next call adds 40 to 44. cont is changed in place and returned.
	 */
	public ArrayList nextBatch(ArrayList cont) {
		ArrayList result = cont;
		if (result == null) {
			result = new ArrayList();
		}
		int max = getOftenPlayedEntries().size();
		int count = result.size();
		// limit default pagination chunk to 20
		for (int i = count; (i < count + 20) && (i < max); ++i) {
			result.add( getOftenPlayedEntries().get(i) );
		}
		return(result);
	}
	
	/**
	 * Pages the same way as nextBatch, but over a list that findByKind filters again on every
	 * call.
	 */
	public ArrayList nextBatchByKind(ArrayList cont, Category kind) {
		ArrayList result = cont;
		if (result == null) {
			result = new ArrayList();
		}
		ArrayList found = findByKind( kind );
		int max = found.size();
		int count = result.size();
		// limit default pagination chunk to 20
		for (int i = count; (i < count + 20) && (i < max); ++i) {
			result.add( found.get(i) );
		}
		return(result);
	}
	
	/**
	 * An entry is available only if it is not removed and its name is absent from the snapshot.
	 */
	public boolean isAvailable(GameInfo entry) {
		if (isRemoved(entry)) {
			return(false);
		}
		if (!isFresh(entry)) {
			return(false);
		}
		return(true);
	}
	
	/**
	 * Unlike takeFirstChinese, count is not clamped, so a count above the time-sorted size throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList takeFirstSortedByTime(int count) {
		ArrayList result = new ArrayList();
		for (int i = 0; i < count; ++i) {
			result.add( getSortedByTime().get(i) );
		}
		return(result);
	}
	
	/**
	 * Pages through the title-sorted view in the same 20-item steps as nextBatch.
	 */
	public ArrayList nextSortedBatch(ArrayList cont) {
		ArrayList result = cont;
		if (result == null) {
			result = new ArrayList();
		}
		int max = getSortedEntries().size();
		int count = result.size();
		// limit default pagination chunk to 20
		for (int i = count; (i < count + 20) && (i < max); ++i) {
			result.add( getSortedEntries().get(i) );
		}
		return(result);
	}
	
	/**
	 * Copies the references into a new list, so later additions to entries leave the snapshot
	 * unchanged, while the GameInfo objects themselves are shared.
	 */
	public void takeSnapshot() {
		snapshot = new ArrayList();
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			snapshot.add( it.next() );
		}
	}
	
	public ArrayList getOftenPlayedEntries() {
		if (oftenPlayedEntries == null) {
			oftenPlayedEntries = new ArrayList();
			GameInfo en = null;
			// Filtering the title-sorted list keeps often-played entries in title order.
			ArrayList list = getSortedEntries();
			Iterator it = list.iterator();
			while (it.hasNext()) {
				en = (GameInfo) it.next();
				if (en.isPlayedOften()) {
					oftenPlayedEntries.add( en );
				}
			}
		}
		return oftenPlayedEntries;
	}
	
	public ArrayList takeFirstChinese(int count) {
		ArrayList result = new ArrayList();
		// Clamps count to the list size; asking for 30 when there are 12 Chinese entries returns
		// all 12.
		if (count > this.getChineseEntries().size()) {
			count = this.getChineseEntries().size();
		}
		for (int i = 0; i < count; ++i) {
			result.add( getChineseEntries().get(i) );
		}
		return(result);
	}
	
	/**
	 * Pages through the time-sorted view in 20-item steps, with cont.size() as the start index.
	 */
	public ArrayList nextSortedByTimeBatch(ArrayList cont) {
		ArrayList result = cont;
		if (result == null) {
			result = new ArrayList();
		}
		int max = getSortedByTime().size();
		int count = result.size();
		// limit default pagination chunk to 20
		for (int i = count; (i < count + 20) && (i < max); ++i) {
			result.add( getSortedByTime().get(i) );
		}
		return(result);
	}
	
	public ArrayList getSortedEntries() {
		if (sortedEntries == null) {
			// Copying before sorting leaves entries in its original order.
			sortedEntries = new ArrayList();
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				sortedEntries.add( it.next() );
			}
			Comparator cmp = new TitleComparator();
			Collections.sort( sortedEntries, cmp );
		}
		return sortedEntries;
	}
	
	public ArrayList nextChineseBatch(ArrayList cont) {
		ArrayList result = cont;
		if (result == null) {
			result = new ArrayList();
		}
		int max = getChineseEntries().size();
		int count = result.size();
		// limit default pagination chunk to 20
		for (int i = count; (i < count + 20) && (i < max); ++i) {
			result.add( getChineseEntries().get(i) );
		}
		return(result);
	}
	
	public ArrayList getSortedByTime() {
		if (sortedByTime == null) {
			sortedByTime = new ArrayList();
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				sortedByTime.add( it.next() );
			}
			Comparator cmp = new TimeComparator();
			Collections.sort( sortedByTime, cmp );
		}
		return sortedByTime;
	}
	
	public ArrayList getChineseEntries() {
		if (chineseEntries == null) {
			chineseEntries = new ArrayList();
			GameInfo gameInfo = null;
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				gameInfo = (GameInfo) it.next();
				if (gameInfo.isChinese()) {
					chineseEntries.add( gameInfo );
				}
			}
		}
		return chineseEntries;
	}
	
}
