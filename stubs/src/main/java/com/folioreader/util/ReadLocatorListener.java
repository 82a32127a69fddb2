// Stand-in for the e-book reader library's position callback (the library is not available to this
// build).
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

public interface ReadLocatorListener {
    void saveReadLocator(ReadLocator readLocator);
}
