package com.didi.drn.business.delegate

/** The business side a DRN container works for. */
interface DRNBusinessDelegate
