submenu0.add(1,1,'Primeira','itens/primeira.html');
submenu0.add(1,2,'Segunda','itens/segunda.html');
