package com.sdk.address.commute;

/**
 * Contract between the commute page and the containers it stacks.
 */
public interface ICommuteItemContract {
    /** The page hosting the commute containers. */
    interface ICommuteActivity {
    }
}
