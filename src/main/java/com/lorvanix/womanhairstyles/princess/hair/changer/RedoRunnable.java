package com.lorvanix.womanhairstyles.princess.hair.changer;

class RedoRunnable implements Runnable {
	final RedoTask task;

	RedoRunnable(RedoTask task) {
		this.task = task;
	}

	/**
	 * RedoTask posts this to the UI thread, and it redoes one editor step there.
	 */
	@Override
	public void run() {
		task.activity.editorView.redo();
	}
}
