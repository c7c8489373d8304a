package com.didi.drn.api

/** A side of the DRN page that messages between native and JS pass through. */
interface DRNMessenger
