package com.lorvanix.womanhairstyles.princess.hair.changer;

class UiUpdateTask implements Runnable {
	final DismissDialogTask task;

	UiUpdateTask(DismissDialogTask task) {
		this.task = task;
	}

	/**
	 * DismissDialogTask posts this to the UI thread, and it redoes one editor step there.
	 */
	@Override
	public void run() {
		task.activity.editorView.redo();
	}
}
