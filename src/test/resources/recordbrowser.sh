#!/bin/sh
# Test stand-in for a browser: records each path that starthelp.sh asks it to open.
echo "$1" >> target/opened.txt
