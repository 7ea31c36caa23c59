package com.lorvanix.womanhairstyles.princess.hair.changer;

/**
 * Told by the editor, after every change, undo or redo, whether undo and redo are possible; the
 * two buttons follow.
 */
class UndoRedoListener {
	final Activity_Erase activity;

	UndoRedoListener(Activity_Erase activity) {
		this.activity = activity;
	}

	void onUndoRedoChanged(boolean canUndo, boolean canRedo) {
		activity.undoButton.setEnabled(canUndo);
		activity.redoButton.setEnabled(canRedo);
	}
}
