package com.brinoren.lx_ic3_mobile.schedules.rows;

class TimeChangeRunnable implements Runnable {
	
	final TimeChangeTask task;
	
	TimeChangeRunnable(TimeChangeTask task) {
	        this.task = task;
	}
	
	@Override
	public void run() {
		// The period id was read when the change was made, so a row bound to another period
		// meanwhile still sends it for the period edited.
		task.owner.listener.onScheduleChanged(task.periodId, task.minute);
	}
}
