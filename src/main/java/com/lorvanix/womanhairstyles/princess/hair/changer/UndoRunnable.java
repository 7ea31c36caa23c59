/*
 * Calls undo on the editor view of the Activity_Erase owned by the given UndoTask.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

class UndoRunnable implements Runnable {

	final UndoTask host;

	UndoRunnable(UndoTask host) {
		this.host = host;

	}

	@Override
	public void run() {
		host.activity.editorView.undo();
	}
}
