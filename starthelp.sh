#!/bin/sh
# Opens help page $2 of help folder $1 in the user's browser ($BROWSER, else xdg-open).
${BROWSER:-xdg-open} "$1/$2"
