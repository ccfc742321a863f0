@rem Opens help page %2 of help folder %1 in the default browser.
start "" "%1\%2"
