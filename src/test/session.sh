# Runs the server on session.in; diffs its output with session.out.
java -Dfile.encoding=UTF-8 -cp target/classes org.bukkit.Server <src/test/session.in | sed 's/§.//g' |
	diff - src/test/session.out && echo "1 passed, 0 failed"
