package com.brinoren.lx_ic3_mobile.schedules.rows;

class TimeChangeRunnable implements Runnable {
	
	final TimeChangeTask task;
	
	TimeChangeRunnable(TimeChangeTask task) {
	        this.task = task;
	}
	
	@Override
	public void run() {
		// The period id is read when this runs, from whatever item the row holds then.
		task.owner.listener.onScheduleChanged(task.owner.getItem().getId(), task.minute);
	}
}
