#!/bin/sh
# Test browser: appends the URL it is asked to open to $BROWSER_LOG.
echo "$1" >> "$BROWSER_LOG"
