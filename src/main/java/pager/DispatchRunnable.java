/*
 * A single Runnable that applies one int argument to a target, with the operation chosen by
 * opcode. The argument is a scroll position for opcode 0 on a RecyclerView and for opcode 4 on the
 * calendar's v. For opcode 2 it is a string resource id, shown as a long Toast (duration 1) in the
 * MMS manager's context. Opcode 1 calls cancel on the target's s, opcode 3 calls f on the target,
 * and any other opcode moves a PositionTarget.
 */
package pager;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import app.mms.MmsDownloadManager;

import com.google.android.gms.common.api.internal.h0_2;
import com.google.android.material.datepicker.MaterialCalendar;

import widget.PositionTarget;

public final class DispatchRunnable implements Runnable {
	public final int opcode;

	public final Object target;

	public final int arg;

	/**
	 * The target's type must match the opcode, or the cast in run throws ClassCastException.
	 */
	public DispatchRunnable(int arg, int opcode, Object target) {
		this.opcode = opcode;
		this.target = target;
		this.arg = arg;
	}

	/**
	 * Convenience form for posting a smooth scroll of the pager's list to a position.
	 */
	public DispatchRunnable(PagerRecyclerView recyclerView, int position) {
		this.opcode = 0;
		this.arg = position;
		this.target = recyclerView;
	}

	@Override
	public final void run() {
		int opcode = this.opcode;
		int arg = this.arg;
		Object target = this.target;
		switch (opcode) {
			case 0:
				((RecyclerView)target).smoothScrollToPosition(arg);
				return;
			case 1:
				((SystemForegroundService)target).s.cancel(arg);
				return;
			case 2:
				// Any exception while building or showing the toast is swallowed.
				try {
					Toast.makeText((Context) ((MmsDownloadManager)target).context, arg, 1).show();
					return;
				} catch (Exception e) {
					return;
				}
			case 3:
				((h0_2)target).f(arg);
				return;
			case 4:
				((MaterialCalendar)target).v.smoothScrollToPosition(arg);
				return;
			default:
				PositionTarget target2 = (PositionTarget)target;
				int[] states = PositionTarget.STATES;
				target2.moveToPosition(arg);
		}
	}
}
