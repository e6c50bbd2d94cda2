package de.tordevo.ereaderengine.layout;

import java.io.Serializable;

/*
 * definiert eine Selektion innerhalb eines Textfeldes mit Tiefenangabe "label"
 * d.h. startPosition ist die Zeichenposition, die den Beginn des selektierten Bereichs angibt
 * Die Zeichenpositen werden innerhalb des Textfeldes gezaehlte, in das der Strukturzweig aufgezweigt wurde
 * beschriftet mit label.
 */
public class SelectionState implements Serializable {
	private String label;
	private int startPosition = -1;
	/**
	 * The Set flags tell an explicitly set -1 apart from the initial -1 default.
	 */
	private boolean startPositionSet = false;
	private int endPosition = -1;
	private boolean endPositionSet = false;
	/**
	 * scrollOffset has no Set flag, so a stored 0 cannot be told apart from unset.
	 */
	private int scrollOffset = 0;
	
	public int getStartPosition() {
		return startPosition;
	}
	public void setStartPosition(int startPosition) {
		// Any call sets the flag, including setStartPosition(-1); nothing here clears it again.
		this.startPositionSet = true;
		this.startPosition = startPosition;
	}
	
	public boolean isStartPositionSet() {
		return this.startPositionSet;
	}
	
	public int getEndPosition() {
		return endPosition;
	}
	public void setEndPosition(int endPosition) {
		this.endPositionSet = true;
		this.endPosition = endPosition;
	}
	
	public boolean isEndPositionSet() {
		return this.endPositionSet;
	}
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getScrollOffset() {
		return scrollOffset;
	}
	public void setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
	}
}
