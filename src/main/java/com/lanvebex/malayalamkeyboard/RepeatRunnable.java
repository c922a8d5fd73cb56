package com.lanvebex.malayalamkeyboard;

/** A class, instances of which are Runnables that perform auto repeat */
class RepeatRunnable implements Runnable {
	final RepeatClickListener owner;

	RepeatRunnable(RepeatClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Reposted before onClick, so the chain continues until removeCallbacks even if onClick
		// throws.
		owner.handler.postDelayed(this, owner.repeatInterval);    
		owner.clickListener.onClick(owner.currentView );
		
	}
}
