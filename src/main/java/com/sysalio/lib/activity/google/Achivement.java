/*
 * Holds one achievement's id, name, required step count and current progress, and works out its
 * state by comparing the two counts.
 */
package com.sysalio.lib.activity.google;

/**
 * This is the class to save the achievements of the user.
 */
public class Achivement {

    /**
     * Id
     */
    private String id;

    /**
     * Name
     */
    private String name;

    /**
     * Steps for finished
     */
    private int steps;

    /**
     * Actual steps
     */
    private int actualSteps;

    public Achivement() {

    }

    /**
     * Parses "id;steps;name", e.g. "a1;5;Five" gives id a1, 5 steps, name Five; fewer than three
     * fields or non-numeric steps throws.
     */
    public Achivement(String information) {
        String[] info = information.split(";");
        this.id = info[0];
        this.steps = Integer.valueOf(info[1]);
        this.name = info[2];
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getActualSteps() {
        return actualSteps;
    }

    public void setActualSteps(int actualSteps) {
        this.actualSteps = actualSteps;
    }

    public void incrementActualSteps() {
        actualSteps++;
    }

    public boolean isToSave() {
        return actualSteps > 0;
    }

    public boolean isIncremental() {
        // One required step (or fewer) makes it a one-shot achievement.
        return steps > 1;
    }

    public boolean isUnlocked() {
        // Unlocked only at exact equality, so progress past the step count reads as locked.
        return steps == actualSteps;
    }
}
